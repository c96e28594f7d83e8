package wpa3moreinfo

/** Part F/G (WPA3 guest passwords): where the user reads more about limited access, under the name its view model imports. */
typealias GetWpa3LimitedMoreInfoUseCase = f80.GetLimitedAccessMoreInfoLinkUseCase
