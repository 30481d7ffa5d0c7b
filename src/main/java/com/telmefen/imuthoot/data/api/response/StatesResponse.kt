/*
 * Pairs a state's name with its id, both required strings.
 */
package com.telmefen.imuthoot.data.api.response

data class StatesResponse(val id:String,val state:String)
