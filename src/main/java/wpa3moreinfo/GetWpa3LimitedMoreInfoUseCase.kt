package wpa3moreinfo

/** Where the user reads more about limited access, under the name its view model imports. */
typealias GetWpa3LimitedMoreInfoUseCase = f80.GetLimitedAccessMoreInfoLinkUseCase
