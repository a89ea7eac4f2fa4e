/*
 * Task of d whose a() passes f.a the code 12 with g.O as text.
 */
package com.igexin.push.core.c;

class l extends com.igexin.push.b.d {
    final f a;

    l(f owner) {
        this.a = owner;
    }

    @Override
    public void a() {
        f.a(f.a(), this.c, 12, String.valueOf(com.igexin.push.core.g.O));
    }
}
