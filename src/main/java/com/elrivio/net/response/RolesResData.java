/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.elrivio.net.response;

public class RolesResData {
}
