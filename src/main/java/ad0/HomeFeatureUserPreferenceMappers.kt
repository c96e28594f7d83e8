/*
 * Converts home feature preferences between the app's model and the stored model, in both
 * directions. Each feature type maps to the persistence constant of the same name, and the
 * userHidden flag is copied unchanged. A preference written with toPersistence and read back with
 * toData therefore comes out equal.
 */
package ad0

import cd0.HomeFeatureUserPreference
import cd0.HomeFeatureUserPreferenceType
import com.galdenix.residential.data.home.local.model.HomeFeatureUserPreferencePersistenceModel
import com.galdenix.residential.data.home.local.model.HomeFeatureUserPreferenceTypePersistence

/** A home feature preference as it is stored. */
class HomeFeatureUserPreferenceDataToPersistenceMapper {
    /**
     * The when has no else branch and is used as a value, so it must cover every
     * HomeFeatureUserPreferenceType. A new type fails the build until it is added here and in
     * toData.
     */
    fun toPersistence(preference: HomeFeatureUserPreference) = HomeFeatureUserPreferencePersistenceModel(
        featureType = when (preference.featureType) {
            HomeFeatureUserPreferenceType.ADAPT -> HomeFeatureUserPreferenceTypePersistence.ADAPT
            HomeFeatureUserPreferenceType.DIGITAL_SECURITY -> HomeFeatureUserPreferenceTypePersistence.DIGITAL_SECURITY
            HomeFeatureUserPreferenceType.NETWORK_CONTROL -> HomeFeatureUserPreferenceTypePersistence.NETWORK_CONTROL
            HomeFeatureUserPreferenceType.MOTION -> HomeFeatureUserPreferenceTypePersistence.MOTION
            HomeFeatureUserPreferenceType.FLEX -> HomeFeatureUserPreferenceTypePersistence.FLEX
            HomeFeatureUserPreferenceType.CONTACT_US -> HomeFeatureUserPreferenceTypePersistence.CONTACT_US
            HomeFeatureUserPreferenceType.NETWORK_PRIORITY -> HomeFeatureUserPreferenceTypePersistence.NETWORK_PRIORITY
        },
        userHidden = preference.userHidden
    )
}

/** A stored home feature preference as the app uses it. */
class HomeFeatureUserPreferencePersistenceToDataMapper {
    /**
     * Mirrors toPersistence. A stored type with no case here also fails the build, because this
     * when has no else branch either.
     */
    fun toData(model: HomeFeatureUserPreferencePersistenceModel) = HomeFeatureUserPreference(
        featureType = when (model.featureType) {
            HomeFeatureUserPreferenceTypePersistence.ADAPT -> HomeFeatureUserPreferenceType.ADAPT
            HomeFeatureUserPreferenceTypePersistence.DIGITAL_SECURITY -> HomeFeatureUserPreferenceType.DIGITAL_SECURITY
            HomeFeatureUserPreferenceTypePersistence.NETWORK_CONTROL -> HomeFeatureUserPreferenceType.NETWORK_CONTROL
            HomeFeatureUserPreferenceTypePersistence.MOTION -> HomeFeatureUserPreferenceType.MOTION
            HomeFeatureUserPreferenceTypePersistence.FLEX -> HomeFeatureUserPreferenceType.FLEX
            HomeFeatureUserPreferenceTypePersistence.CONTACT_US -> HomeFeatureUserPreferenceType.CONTACT_US
            HomeFeatureUserPreferenceTypePersistence.NETWORK_PRIORITY -> HomeFeatureUserPreferenceType.NETWORK_PRIORITY
        },
        userHidden = model.userHidden
    )
}
