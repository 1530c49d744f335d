/*
 * Declares an empty public class with no fields or methods.
 */
package com.teldevex.model.oem;

public class ExampleSource {

}
