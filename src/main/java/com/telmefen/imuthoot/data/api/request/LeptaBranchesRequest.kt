package com.telmefen.imuthoot.data.api.request

// ── Request models ───────────────────────────────────────────────────────────

data class LeptaBranchesRequest(val state_id: String)
