/*
 * Task of d whose a() passes f.a the code 9 with g.S as text.
 */
package com.igexin.push.core.c;

class k extends com.igexin.push.b.d {
    final f a;

    k(f owner) {
        this.a = owner;
    }

    @Override
    public void a() {
        f.a(f.a(), this.c, 9, String.valueOf(com.igexin.push.core.g.S));
    }
}
