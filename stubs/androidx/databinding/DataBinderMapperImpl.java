// Stand-in for the mapper that the data binding compiler writes into an app (the compiler does not run in this build): no layout here is a binding layout, so it joins no layout mappers and DataBindingUtil finds every view unbound.
package androidx.databinding;

/** The app's data binding mapper, as DataBindingUtil loads it; it knows the bindings of the mappers added to it. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
    }
}
