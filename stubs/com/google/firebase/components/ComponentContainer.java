// Stand-in for Firebase's ComponentContainer.
package com.google.firebase.components;

/**
 * Empty here; Firebase's declares lookups such as get.
 */
public interface ComponentContainer {
}
