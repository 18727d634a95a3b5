/*
 * Loading-dialog styles: shown full screen, or shown as an overlay.
 */
package tool.Enum;

/**
 * 进度框样式
 */
public enum EnumPubDialogLoading {
    全屏显示,
    覆盖显示
}
