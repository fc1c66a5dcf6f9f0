/*
 * Declares the view side of the family name and address edit, for the presenter to call.
 */
package cn.com.broadlink.unify.app.family.view;

import android.content.Context;

import cn.com.broadlink.unify.base.mvp.IProgressDialogMvpView;

/**
 * Callbacks of the family name and address screens: a saved change, and the context the weather check runs in.
 */
public interface IFamilyInfoModifyMvpView extends IProgressDialogMvpView {

    /**
     * The presenter gets a Context from this method for the weather check.
     */
    Context getContext();

    /**
     * Called only after the change has been saved.
     */
    void onModifySuccess();
}
