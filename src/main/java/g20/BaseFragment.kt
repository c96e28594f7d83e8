package g20

/**
 * The claiming screens' base, as the serial-number claim and WAN-IP check name it
 * (view model first, then state); they draw each state in [renderViewState].
 */
abstract class BaseFragment<VIEW_MODEL : ck.BaseViewModel<VIEW_STATE, *>, VIEW_STATE : Any> :
    claiming.BaseFragment<VIEW_STATE, VIEW_MODEL>() {

    final override fun render(viewState: VIEW_STATE) = renderViewState(viewState)

    open fun renderViewState(viewState: VIEW_STATE) = Unit
}

/** The base of the claiming screens that show a check's result, as the WAN-IP check names it. */
typealias BaseResultFragment<VIEW_MODEL, VIEW_STATE> = BaseFragment<VIEW_MODEL, VIEW_STATE>
