package contactus

/**
 * How the user is offered to reach support from an LTE set-up failure (the contact-us commands
 * carry it to their screens). No caller reads a member of it.
 */
interface ContactUsMethod
