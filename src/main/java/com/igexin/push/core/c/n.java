/*
 * Task of d whose a() passes f.a the code 7 with g.J as text.
 */
package com.igexin.push.core.c;

class n extends com.igexin.push.b.d {
    final f a;

    n(f owner) {
        this.a = owner;
    }

    @Override
    public void a() {
        f.a(f.a(), this.c, 7, String.valueOf(com.igexin.push.core.g.J));
    }
}
