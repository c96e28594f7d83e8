package scope

/** Part F/G (WPA3 guest passwords): the view model's scope, under the name its view model imports. */
typealias UseCaseScope = kotlinx.coroutines.CoroutineScope
