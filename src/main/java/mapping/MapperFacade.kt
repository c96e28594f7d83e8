package mapping

/**
 * The app's entry to its model mappers, handed to screens that map models for display; screens
 * that need no mapping only hold it.
 */
interface MapperFacade
