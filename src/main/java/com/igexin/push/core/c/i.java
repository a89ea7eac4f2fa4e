/*
 * Task of d whose a() passes f.a the code 16 with g.R as text.
 */
package com.igexin.push.core.c;

class i extends com.igexin.push.b.d {
    final f a;

    i(f owner) {
        this.a = owner;
    }

    @Override
    public void a() {
        f.a(f.a(), this.c, 16, String.valueOf(com.igexin.push.core.g.R));
    }
}
