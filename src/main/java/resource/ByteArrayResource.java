/*
 * Wraps a byte array as a Glide resource, reporting the array length as its size and byte[] as its
 * class.
 */
package resource;

import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

public final class ByteArrayResource implements Resource<byte[]> {
    public final byte[] data;

    public ByteArrayResource(byte[] bytes) {
        // A null array fails here with a NullPointerException, so get and getSize never see null.
        Objects.requireNonNull(bytes, "Argument must not be null");
        this.data = bytes;
    }

    /**
     * Nothing is released: the array stays referenced and readable after recycling.
     */
    @Override // com.bumptech.glide.load.engine.Resource
    public final void recycle() {
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public final byte[] get() {
        return this.data;
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public final int getSize() {
        return this.data.length;
    }

    @Override // com.bumptech.glide.load.engine.Resource
    public final Class<byte[]> getResourceClass() {
        return byte[].class;
    }
}
