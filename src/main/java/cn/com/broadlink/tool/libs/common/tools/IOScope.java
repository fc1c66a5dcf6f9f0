package cn.com.broadlink.tool.libs.common.tools;

import p9.a0_2;
import p9.j0_2;
import p9.v_2;
import p9.w_2;
import p9.y_2;

import v8.h_2;

/**
 * Shared scope; its context is built once in the static block, and every call returns that same
 * object.
 */
public final class IOScope implements y_2 {
    public static final IOScope INSTANCE = new IOScope();
    private static final h_2 coroutineContext;

    private IOScope() {
    }

    @Override
    public h_2 getCoroutineContext() {
        return coroutineContext;
    }

    static {
        w9.e_2 dispatcher = j0_2.a;
        coroutineContext = w9.d_2.b.plus(a0_2.b()).plus(new _special$$inlined$CoroutineExceptionHandler$1(v_2.a));
    }

    public static final class _special$$inlined$CoroutineExceptionHandler$1 extends v8.a_2 implements w_2 {
        public _special$$inlined$CoroutineExceptionHandler$1(v_2 key) {
            super(key);
        }

        @Override
        public void handleException(v8.h_2 context, Throwable exception) {
            BLLogUtils.e("IOScope", "Uncaught exception in IOScope: " + exception);
        }
    }
}
