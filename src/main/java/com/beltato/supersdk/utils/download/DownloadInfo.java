package com.beltato.supersdk.utils.download;

/**
 * Marks a downloaded update for DialogManager: while one is set, a pending install dialog is
 * shown on the next resume. It holds nothing that a caller reads.
 */
public class DownloadInfo {
}
