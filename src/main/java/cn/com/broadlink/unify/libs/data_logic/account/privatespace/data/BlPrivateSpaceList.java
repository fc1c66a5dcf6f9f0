/*
 * A list of BlPrivateSpace whose Object-typed lookups and removals route to typed overloads, which
 * call the ArrayList versions. A non-BlPrivateSpace argument, including null, never matches: it
 * gives false or -1 without searching. size() goes through getSize(), so a subclass overriding
 * getSize() changes both.
 */
package cn.com.broadlink.unify.libs.data_logic.account.privatespace.data;

import java.util.ArrayList;

public final class BlPrivateSpaceList extends ArrayList<BlPrivateSpace> {
    public boolean contains(BlPrivateSpace blPrivateSpace) {
        return super.contains(blPrivateSpace);
    }

    @Override
    public final boolean contains(Object obj) {
        // instanceof is false for null, so contains(null) is false even if a null element was
        // added.
        if (!(obj instanceof BlPrivateSpace)) {
            return false;
        }
        return contains((BlPrivateSpace) obj);
    }

    public int getSize() {
        return super.size();
    }

    public int indexOf(BlPrivateSpace blPrivateSpace) {
        return super.indexOf(blPrivateSpace);
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof BlPrivateSpace)) {
            return -1;
        }
        return indexOf((BlPrivateSpace) obj);
    }

    public int lastIndexOf(BlPrivateSpace blPrivateSpace) {
        return super.lastIndexOf(blPrivateSpace);
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof BlPrivateSpace)) {
            return -1;
        }
        return lastIndexOf((BlPrivateSpace) obj);
    }

    /**
     * Calls ArrayList.remove(int), so it removes by position, unlike remove(BlPrivateSpace), and
     * throws IndexOutOfBoundsException when the index is outside 0..size()-1.
     */
    public BlPrivateSpace removeAt(int index) {
        return remove(index);
    }

    public boolean remove(BlPrivateSpace blPrivateSpace) {
        return super.remove(blPrivateSpace);
    }

    @Override
    public final boolean remove(Object obj) {
        if (!(obj instanceof BlPrivateSpace)) {
            return false;
        }
        return remove((BlPrivateSpace) obj);
    }

    @Override
    public final int size() {
        return getSize();
    }
}
