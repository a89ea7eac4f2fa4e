/*
 * Task of d whose a() passes f.a the code 10 with g.T as text.
 */
package com.igexin.push.core.c;

class m extends com.igexin.push.b.d {
    final f a;

    m(f owner) {
        this.a = owner;
    }

    @Override
    public void a() {
        f.a(f.a(), this.c, 10, String.valueOf(com.igexin.push.core.g.T));
    }
}
