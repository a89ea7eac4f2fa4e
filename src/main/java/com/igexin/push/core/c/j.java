/*
 * Task of d whose a() passes f.a code 1 with g.t's string bytes run through f.b.a, then calls the
 * owner's d().
 */
package com.igexin.push.core.c;

class j extends com.igexin.push.b.d {
    final f a;

    j(f owner) {
        this.a = owner;
    }

    @Override
    public void a() {
        f.a(f.a(), this.c, 1, com.igexin.push.f.b.a(String.valueOf(com.igexin.push.core.g.t).getBytes()));
        this.a.d();
    }
}
