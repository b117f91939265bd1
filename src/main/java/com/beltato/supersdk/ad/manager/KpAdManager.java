/*
 * Declares an empty class with no fields or methods.
 */
package com.beltato.supersdk.ad.manager;

public class KpAdManager {
}
