/*
 * Holds one ExampleSource, created at construction, and declares nothing else.
 */
package com.teldevex.model.oem;

public class ExampleManager {

    private ExampleSource exampleSource = new ExampleSource();

}
