package app.bean;

/**
 * Declares an empty, non-final class with only the default constructor.
 */
public class EmptyRecord {

}
