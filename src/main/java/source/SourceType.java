package source;

/** Where a value comes from (a marker that each source's single instance carries). */
public interface SourceType {
}
