package request

/** A location to create, under the name its API mapper imports. */
typealias CreateLocationApiInput = locationrequest.CreateLocationRequestDataModel
