package f80

/** The location's pods as the cloud lists them now, under the name the add-more-Wi-Fi view model imports. */
typealias GetNodesUseCase = s70.GetNodesDetailsUseCase
