package app.location.mapping2

/** The profile type's data-to-API mapper, under the name the location creation mapper calls it. */
typealias ProfileTypeDataToApiModelMapper = ProfileTypeDataToApiMapper
