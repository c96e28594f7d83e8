package supportinformation

/** The support information use case, under the package name some view models import. */
typealias GetSupportInformationUseCase = com.galdenix.wifi.domain.support.usecase.GetSupportInformationUseCase
