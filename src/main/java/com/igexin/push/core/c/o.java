/*
 * Task of d whose a() passes f.a the code 11 with g.N as text.
 */
package com.igexin.push.core.c;

class o extends com.igexin.push.b.d {
    final f a;

    o(f owner) {
        this.a = owner;
    }

    @Override
    public void a() {
        f.a(f.a(), this.c, 11, String.valueOf(com.igexin.push.core.g.N));
    }
}
