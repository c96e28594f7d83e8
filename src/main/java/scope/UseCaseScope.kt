package scope

/** The view model's scope, under the name its view model imports. */
typealias UseCaseScope = kotlinx.coroutines.CoroutineScope
