/*
 * Runs one of several deferred actions chosen by a kind code. It holds up to three arguments whose
 * types depend on the kind; they are cast only when run executes.
 */
package cn.com.broadlink.unify.app.device.dialog;

import cn.com.broadlink.unify.app.device.adapter.ChooseAuthTimeAdapter;

import g7.a0_2;
import g7.d_2;
import g7.h;
import g7.h$a_2$a;

import java.io.IOException;

// One runnable shared by several call sites; kind selects the action to run.
public final class SwitchRunnable implements Runnable {
    /**
     * Kind 0 calls ChooseAuthTimeDialog.scrollToDefaultPosition. Kind 1 reports the stored
     * response or a cancellation, and every other value reports the Throwable held in third.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The arguments are stored without checks, so a mismatch with kind shows up only as a
     * ClassCastException inside run.
     */
    public SwitchRunnable(int i, Object obj, Object obj2, Object obj3) {
    	kind = i;
        first = obj;
        second = obj2;
        third = obj3;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ChooseAuthTimeDialog.scrollToDefaultPosition((ChooseAuthTimeDialog) first, (PickerLayoutManager) second, (ChooseAuthTimeAdapter) third);
                return;
            case 1: {
                h$a_2$a task = (h$a_2$a) first;
                d_2 callback = (d_2) second;
                a0_2 response = (a0_2) third;
                // Both branches pass the enclosing object task.this$0, not task itself, as the
                // first argument to callback.
                h.a_2 call = task.this$0;
                // A call cancelled meanwhile is reported as a failure instead of a response
                if (call.b.e()) {
                    callback.a(call, new IOException("Canceled"));
                } else {
                    callback.b(call, response);
                }
                return;
            }
            default: {
                h$a_2$a task = (h$a_2$a) first;
				d_2 callback = (d_2) second;
				Throwable throwable = (Throwable) third;
                // Unlike kind 1, this path skips the cancellation check and forwards third
                // unchanged.
                callback.a(task.this$0, throwable);
                return;
            }
        }
    }
}
