/*
 * Insertion-ordered key/value map kept as a doubly linked list of Node entries, with mStart and
 * mEnd as its ends and mSize as its count. Lookups walk the list linearly, put appends at the
 * tail, and remove unlinks a node in place. Each iterator handed out is registered in a weak set.
 * Before remove unlinks a node, it tells every live iterator about that node, so iteration can
 * continue while entries are removed. IteratorWithAdditions follows next links lazily, so it also
 * reaches entries appended after it was created.
 */
package app.collections;

import java.util.Iterator;
import java.util.Map.Entry;
import java.util.WeakHashMap;

public class SafeIterableMap<K, V> implements Iterable<Entry<K, V>> {
    /**
     * Holds live iterators as weak keys, so iterators that are no longer referenced drop out after
     * garbage collection; the Boolean value is only a placeholder.
     */
    public WeakHashMap<SupportRemove<K, V>, Boolean> iterators = new WeakHashMap();
    /**
     * Tail node, where put links new entries; it is null when the map is empty.
     */
    public Node<K, V> mEnd;
    /**
     * Head node, and the starting point of get and of every iterator.
     */
    public Node<K, V> mStart;
    /**
     * Entry count, raised by put and lowered by a successful remove; equals compares it first.
     */
    public int mSize = 0;

    /**
     * Bounded iterator that advances through prev links; when its end bound is removed, the bound
     * moves along next.
     */
    public static final class AscendingIterator<K, V> extends BoundedNodeIterator<K, V> {
        public AscendingIterator(Node<K, V> startNode, Node<K, V> endNode) {
            super(startNode, endNode);
        }

        @Override
        public final Node<K, V> nextOppositeDirection(Node<K, V> node) {
            return node.prev;
        }

        @Override
        public final Node<K, V> nextInDirection(Node<K, V> node) {
            return node.next;
        }
    }

    /**
     * Walks from a cursor node toward an inclusive end node, with subclasses deciding which link
     * counts as forward. It finishes after returning the end node, or after one node if the end is
     * null.
     */
    public abstract static class BoundedNodeIterator<K, V> implements Iterator, SupportRemove<K, V> {
        public Node<K, V> mCursor;
        public Node<K, V> mEnd;

        public abstract Node<K, V> nextInDirection(Node<K, V> node);

        public abstract Node<K, V> nextOppositeDirection(Node<K, V> node);

        @Override
        public final void supportRemove(Node<K, V> node) {
            Node node2 = this.mEnd;
            Node node3 = null;
            // If the removed node is both the cursor and the end, it was the only node left to
            // visit, so the iteration ends outright.
            if (node2 == node && node == this.mCursor) {
                this.mCursor = null;
                this.mEnd = null;
            }
            node2 = this.mEnd;
            // If the end bound is removed, it is pulled back one step through nextInDirection. For
            // iterator() over A,B,C with the cursor at B, removing C makes B the end.
            if (node2 == node) {
                this.mEnd = nextInDirection(node2);
            }
            // If the cursor node is removed, the cursor skips to the following node, unless the
            // cursor is already the end. For A,B,C with the cursor at B and the end at C, removing
            // B moves the cursor to C.
            if (this.mCursor == node) {
                Node node4 = this.mEnd;
                Node node5 = this.mCursor;
                if (!(node5 == node4 || node4 == null)) {
                    node3 = nextOppositeDirection(node5);
                }
                this.mCursor = node3;
            }
        }

        public BoundedNodeIterator(Node<K, V> node, Node<K, V> node2) {
            this.mEnd = node2;
            this.mCursor = node;
        }

        @Override
        public final boolean hasNext() {
            return this.mCursor != null;
        }

        @Override
        public final Object next() {
            Node node = this.mCursor;
            Node node2 = this.mEnd;
            // Computes the next cursor before returning the current node: null once the end is
            // reached, otherwise the node given by nextOppositeDirection.
            node2 = (node == node2 || node2 == null) ? null : nextOppositeDirection(node);
            this.mCursor = node2;
            return node;
        }
    }

    /**
     * One list entry with a fixed key and value; only its links change as neighbours are added or
     * removed.
     */
    public static final class Node<K, V> implements Entry<K, V> {
        public final K key;
        public Node<K, V> next;
        public Node<K, V> prev;
        public final V value;

        public Node(K k, V v) {
            this.key = k;
            this.value = v;
        }

        @Override
        public final K getKey() {
            return this.key;
        }

        @Override
        public final V getValue() {
            return this.value;
        }

        @Override
        public final V setValue(V v) {
            // Values are immutable, so setValue always throws.
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public final boolean equals(Object obj) {
            boolean z = false;
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }
            Node node = (Node) obj;
            if (this.key.equals(node.key) && this.value.equals(node.value)) {
                z = true;
            }
            return z;
        }

        @Override
        public final int hashCode() {
            // XOR of the key and value hashes, consistent with equals over the same two fields.
            return this.key.hashCode() ^ this.value.hashCode();
        }

        @Override
        public final String toString() {
            // Formats the entry as key=value, for example a=1.
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(this.key);
            stringBuilder.append("=");
            stringBuilder.append(this.value);
            return stringBuilder.toString();
        }
    }

    public interface SupportRemove<K, V> {
        void supportRemove(Node<K, V> node);
    }

    /**
     * Forward iterator that keeps the last returned node instead of a precomputed next one, so
     * nodes that put appends after creation are still visited.
     */
    public final class IteratorWithAdditions implements Iterator, SupportRemove<K, V> {
        /**
         * True until the first next(), and true again if a removal leaves no node behind the
         * current one.
         */
        public boolean mBeforeStart = true;
        public Node<K, V> mCurrent;

        @Override
        public final void supportRemove(Node<K, V> node) {
            Node node2 = this.mCurrent;
            if (node == node2) {
                this.mCurrent = node2.prev;
                this.mBeforeStart = this.mCurrent == null;
            }
        }

        @Override
        public final boolean hasNext() {
            boolean z = false;
            if (this.mBeforeStart) {
                if (SafeIterableMap.this.mStart != null) {
                    z = true;
                }
                return z;
            }
            Node node = this.mCurrent;
            if (!(node == null || node.next == null)) {
                z = true;
            }
            return z;
        }

        @Override
        public final Object next() {
            Node node;
            if (this.mBeforeStart) {
                this.mBeforeStart = false;
                node = SafeIterableMap.this.mStart;
            } else {
                Node node2 = this.mCurrent;
                node = node2 != null ? node2.next : null;
            }
            this.mCurrent = node;
            return this.mCurrent;
        }
    }

    /**
     * Advances through next links from head toward tail, so iterator() yields entries in insertion
     * order; when the end bound is removed, it moves back along prev.
     */
    public static final class DescendingIterator<K, V> extends BoundedNodeIterator<K, V> {
        public DescendingIterator(Node<K, V> node, Node<K, V> node2) {
            super(node, node2);
        }

        @Override
        public final Node<K, V> nextOppositeDirection(Node<K, V> node) {
            return node.next;
        }

        @Override
        public final Node<K, V> nextInDirection(Node<K, V> node) {
            return node.prev;
        }
    }

    /**
     * Linear scan from the head using key.equals; the first match wins, and null means the key is
     * absent.
     */
    public Node<K, V> get(K k) {
        for (Node<K, V> mStart = this.mStart; mStart != null; mStart = mStart.next) {
            if (mStart.key.equals(k)) {
                return mStart;
            }
        }
        return null;
    }

    /**
     * Registers the iterator so that remove can adjust it during iteration.
     */
    public final IteratorWithAdditions iteratorWithAdditions() {
        IteratorWithAdditions iteratorWithAdditions = new IteratorWithAdditions();
        this.iterators.put(iteratorWithAdditions, Boolean.valueOf(false));
        return iteratorWithAdditions;
    }

    /**
     * When the key is present, returns the existing value and leaves it unchanged; otherwise
     * appends the entry and returns null.
     */
    public V putIfAbsent(K k, V v) {
        Node<K, V> node = get(k);
        if (node != null) {
            return node.value;
        }
        put(k, v);
        return null;
    }

    /**
     * Appends even when the key already exists, in which case get keeps finding the earlier entry;
     * putIfAbsent is the path that checks first.
     */
    public final Node<K, V> put(K k, V v) {
        Node<K, V> node = new Node(k, v);
        this.mSize++;
        Node node2 = this.mEnd;
        if (node2 == null) {
            this.mStart = node;
        } else {
            node2.next = node;
            node.prev = node2;
        }
        this.mEnd = node;
        return node;
    }

    /**
     * Returns the removed value, or null when the key is absent, leaving the size unchanged.
     */
    public V remove(K k) {
        Node<K, V> removed = get(k);
        if (removed == null) {
            return null;
        }
        this.mSize--;
        // Notifies iterators before unlinking, because their adjustment reads the node's
        // neighbours.
        if (!this.iterators.isEmpty()) {
            for (SupportRemove supportRemove : this.iterators.keySet()) {
                supportRemove.supportRemove(removed);
            }
        }
        Node node = removed.prev;
        Node node2 = removed.next;
        // Bridges the two neighbours; when the node was the head or the tail, mStart or mEnd moves
        // instead.
        if (node != null) {
            node.next = node2;
        } else {
            this.mStart = node2;
        }
        node = removed.next;
        if (node != null) {
            node.prev = removed.prev;
        } else {
            this.mEnd = removed.prev;
        }
        // Clears the node's links so a held reference no longer reaches into the list.
        removed.next = null;
        removed.prev = null;
        return removed.value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap safeIterableMap = (SafeIterableMap) obj;
        if (this.mSize != safeIterableMap.mSize) {
            return false;
        }
        Iterator it = iterator();
        Iterator it2 = safeIterableMap.iterator();
        while (it.hasNext() && it2.hasNext()) {
            Entry entry = (Entry) it.next();
            Object next = it2.next();
            if ((entry == null && next != null) || (entry != null && !entry.equals(next))) {
                return false;
            }
        }
        if (it.hasNext() || it2.hasNext()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Iterator it = iterator();
        int i = 0;
        while (it.hasNext()) {
            i += ((Entry) it.next()).hashCode();
        }
        return i;
    }

    @Override
    public final Iterator<Entry<K, V>> iterator() {
        DescendingIterator descendingIterator = new DescendingIterator(this.mStart, this.mEnd);
        this.iterators.put(descendingIterator, Boolean.valueOf(false));
        return descendingIterator;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[");
        Iterator it = iterator();
        while (it.hasNext()) {
            stringBuilder.append(((Entry) it.next()).toString());
            if (it.hasNext()) {
                stringBuilder.append(", ");
            }
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
