package com.zenlafen.plume.domain.entity.person

/**
 * A person of the location as the Customers API answers it. Nothing in the build reads its fields yet.
 */
class Person
