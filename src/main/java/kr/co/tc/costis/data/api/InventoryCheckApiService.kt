/*
 * Declares a service interface without any endpoints, so it offers no calls.
 */
package kr.co.tc.costis.data.api

interface InventoryCheckApiService
