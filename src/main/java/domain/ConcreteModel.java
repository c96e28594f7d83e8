/*
 * Final, instantiable subclass of AbstractModel with no added members or behavior.
 */
package domain;

public final class ConcreteModel extends domain.AbstractModel {
  public ConcreteModel() {
    super();
  }
}
