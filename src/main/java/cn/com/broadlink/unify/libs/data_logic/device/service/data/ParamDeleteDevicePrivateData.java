/*
 * Defines the body for deleteDevicePrivateData as an ArrayList of delete items with typed
 * overloads for lookup and removal. Each Object overload first checks the argument's type, so a
 * value of another type, or null, gets "not found" without reaching the list. Matching values are
 * passed on to the typed overload, which defers to ArrayList. size and the index-based removes
 * also route through named helpers that end in the ArrayList methods.
 */
package cn.com.broadlink.unify.libs.data_logic.device.service.data;

import java.util.ArrayList;

public final class ParamDeleteDevicePrivateData extends ArrayList<ParamDeleteDevicePrivateDataItem> {
    public boolean contains(ParamDeleteDevicePrivateDataItem element) {
        return super.contains(element);
    }

    public int indexOf(ParamDeleteDevicePrivateDataItem element) {
        return super.indexOf(element);
    }

    public int lastIndexOf(ParamDeleteDevicePrivateDataItem element) {
        return super.lastIndexOf(element);
    }

    /**
     * Chains to removeAt and then to ArrayList.remove(int). It returns the removed item and throws
     * IndexOutOfBoundsException for a bad index.
     */
    public final ParamDeleteDevicePrivateDataItem removeItemAt(int index) {
        return removeAt(index);
    }

    /**
     * A non-item argument returns false at once. This includes null, even if the list holds a null
     * entry.
     */
    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof ParamDeleteDevicePrivateDataItem)) {
            return false;
        }
        return contains((ParamDeleteDevicePrivateDataItem) element);
    }

    /**
     * Returns -1 for a non-item argument, matching the List contract for an absent element.
     */
    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof ParamDeleteDevicePrivateDataItem)) {
            return -1;
        }
        return indexOf((ParamDeleteDevicePrivateDataItem) element);
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof ParamDeleteDevicePrivateDataItem)) {
            return -1;
        }
        return lastIndexOf((ParamDeleteDevicePrivateDataItem) element);
    }

    public boolean remove(ParamDeleteDevicePrivateDataItem element) {
        return super.remove(element);
    }

    /**
     * Only items reach super.remove, so removing any other object leaves the list unchanged and
     * returns false.
     */
    @Override
    public final boolean remove(Object element) {
        if (!(element instanceof ParamDeleteDevicePrivateDataItem)) {
            return false;
        }
        return remove((ParamDeleteDevicePrivateDataItem) element);
    }

    public int getSize() {
        return super.size();
    }

    /**
     * An int argument matches ArrayList.remove(int) without boxing, so Java picks it over the
     * Object and item overloads and this removes by position, not by value.
     */
    public ParamDeleteDevicePrivateDataItem removeAt(int index) {
        return remove(index);
    }

    /**
     * getSize calls super.size. If it called size() instead, the two methods would recurse until
     * the stack overflows.
     */
    @Override
    public final int size() {
        return getSize();
    }
}
