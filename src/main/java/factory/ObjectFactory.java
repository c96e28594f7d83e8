package factory;

/** Makes the concurrent map a caller keeps its entries in. */
public interface ObjectFactory {
    Object createConcurrentMap();
}
