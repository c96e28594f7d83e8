/*
 * Abstract, empty class implementing ei1.c_2.b_2 plus hi1.a_2, which every component here shares.
 */
package app.di4;

public abstract class TertiaryComponent implements ei1.c_2.b_2, hi1.a_2 {}
