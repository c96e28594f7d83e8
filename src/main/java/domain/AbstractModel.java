/*
 * Abstract base that implements domain.Model and adds no state or behavior of its own.
 */
package domain;

public abstract class AbstractModel implements domain.Model {
  public AbstractModel() {
    super();
  }
}
