/*
 * Declares two public int constants, _all set to 0 and m set to 1.
 */
package cn.com.broadlink.unify.app;

public class BR {
    public static final int _all = 0;

    public static final int m = 1;
}
