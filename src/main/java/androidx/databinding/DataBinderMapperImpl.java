package androidx.databinding;

/**
 * What the data-binding compiler would generate in the app: DataBindingUtil looks this class up
 * by name, and it lists the app's own mapper, whose collectDependencies() brings the libraries'.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.music.ui.AppDataBinderMapper());
    }
}
