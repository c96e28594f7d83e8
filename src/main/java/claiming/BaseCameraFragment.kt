package claiming

/**
 * Base of the claiming screens that scan with the camera; the screen itself asks for
 * the camera and runs it, so this adds nothing to the claiming base.
 */
abstract class BaseCameraFragment<VIEW_MODEL : ck.BaseViewModel<rj.ViewState, *>> : BaseFragment<rj.ViewState, VIEW_MODEL>()
