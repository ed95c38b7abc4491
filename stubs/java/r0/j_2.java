package r0;

import java.util.List;

/**
 * Stand-in for the Google Play Billing library's product details query params (not served here),
 * under the name the files call: a holds the products (b_2), each with id a and type b.
 */
public final class j_2 {
    public final List a;

    public j_2(a_2 builder) {
        this.a = builder.a;
    }

    public static final class a_2 {
        public List a;
    }

    public static final class b_2 {
        public final String a;
        public final String b;

        public b_2(a_2 builder) {
            this.a = builder.a;
            this.b = builder.b;
        }

        public static final class a_2 {
            public String a;
            public String b;
        }
    }
}
