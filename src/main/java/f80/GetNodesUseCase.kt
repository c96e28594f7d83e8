package f80

/** Part B (add more Wi-Fi, PA-17): the location's pods as the cloud lists them now, under the name the add-more-Wi-Fi view model imports. */
typealias GetNodesUseCase = s70.GetNodesDetailsUseCase
