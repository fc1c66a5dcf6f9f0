/*
 * Four plain constants, with no data or behaviour attached.
 */
package cn.com.broadlink.unify.app.scene.common;

/** Where a one-key scene run stands, as the home scene list shows it. */
public enum ExecuteState {
    CANCEL, FAIL, COMPLETE, EXECUTING
}
