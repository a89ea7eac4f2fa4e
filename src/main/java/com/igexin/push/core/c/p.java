/*
 * Task of d whose a() passes f.a the code 13 with g.P unchanged.
 */
package com.igexin.push.core.c;

class p extends com.igexin.push.b.d {
    final f a;

    p(f owner) {
        this.a = owner;
    }

    @Override
    public void a() {
        f.a(f.a(), this.c, 13, com.igexin.push.core.g.P);
    }
}
