/*
 * Extends LinkedList so that it holds Integer values without repeats, routing the lookup and
 * removal overrides through base helpers that call the LinkedList versions.
 */
package app.adapters;

import java.util.LinkedList;

// Queue of adapter positions that ignores duplicate entries
public final class UniqueIntQueue extends LinkedList {
    UniqueIntQueue() {}
    /**
     * Returns false and leaves the list unchanged when the value is already present, so adding 3
     * twice stores it once.
     */
    public boolean addUnique(int integer) { return !this.contains(integer) ? super.add(integer) : false; }
    public boolean baseContains(Integer integer) { return super.contains(integer); }
    public int baseIndexOf(Integer integer) { return super.indexOf(integer); }
    public int baseLastIndexOf(Integer integer) { return super.lastIndexOf(integer); }
    public int baseSize() { return super.size(); }
    public boolean baseRemove(Integer integer) { return super.remove(integer); }
    public boolean add(Object value) { return addUnique(((Number)value).intValue()); }
    public final boolean contains(Object value) { return value instanceof Integer ? baseContains((Integer)value) : false; }
    public final int indexOf(Object value) { return value instanceof Integer ? baseIndexOf((Integer)value) : -1; }
    public final int lastIndexOf(Object value) { return value instanceof Integer ? baseLastIndexOf((Integer)value) : -1; }
    /**
     * A non-Integer argument returns false without touching the list, while null passes through to
     * the LinkedList remove.
     */
    public final boolean remove(Object value) { return value != null && !(value instanceof Integer) ? false : baseRemove((Integer)value); }
    public final int size() { return baseSize(); }
}
