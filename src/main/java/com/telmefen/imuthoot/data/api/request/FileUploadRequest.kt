/*
 * Describes one file upload; every field is nullable and starts null, so callers set only what
 * they have.
 */
package com.telmefen.imuthoot.data.api.request

data class FileUploadRequest(

    var BankDetId:String? = null,
    var CustomerCode:String? = null,
    var DocType:Int? = null,
    var FileExtension:String? = null,
    var FileName:String? = null,
    var ImageType:String? = null,
    /** The file's bytes in Base64. */
    var FileContent:String? = null
)
