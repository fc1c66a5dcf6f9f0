/*
 * ArrayList of OtaListItem whose Object-typed contains, indexOf, lastIndexOf and remove first
 * check the argument's type, then forward to typed overloads that call ArrayList. Removal by index
 * runs remove(int) to removeAt to ArrayList.remove, and size() reads getSize().
 */
package cn.com.broadlink.unify.libs.data_logic.device.service.data;

import java.util.ArrayList;

public final class OtaList extends ArrayList<OtaListItem> {

    public boolean contains(OtaListItem s) {
        return super.contains(s);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(OtaListItem s) {
        return super.indexOf(s);
    }

    public int lastIndexOf(OtaListItem s) {
        return super.lastIndexOf(s);
    }

    public boolean remove(OtaListItem s) {
        return super.remove(s);
    }

    public final OtaListItem remove(int index) {
        return removeAt(index);
    }

    /**
     * ArrayList.remove(int) throws IndexOutOfBoundsException for an index below zero or at or past
     * the size.
     */
    public OtaListItem removeAt(int index) {
        return super.remove(index);
    }

    /**
     * Any argument that is not an OtaListItem, null included, yields false without searching, even
     * if the list holds a null entry.
     */
    public final boolean contains(Object element) {
        return element instanceof OtaListItem ? this.contains((OtaListItem)element) : false;
    }

    public final int indexOf(Object element) {
        // Same type check as contains; a wrong type or null gives -1.
        return element instanceof OtaListItem ? this.indexOf((OtaListItem)element) : -1;
    }

    public final int lastIndexOf(Object element) {
        return element instanceof OtaListItem ? this.lastIndexOf((OtaListItem)element) : -1;
    }

    public final boolean remove(Object element) {
        return element instanceof OtaListItem ? this.remove((OtaListItem)element) : false;
    }

    public final int size() {
        return this.getSize();
    }

}
