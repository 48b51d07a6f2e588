package ralleno.esd.ssplus.components.startup.demographic;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.country.SimpleCountry;
import app.demographic.LoadCountriesCoroutine;
import app.demographic.ViewModelDateObserver;
import app.demographic.ViewModelFourthStringObserver;
import app.demographic.ViewModelIntegerObserver;
import app.demographic.ViewModelSecondStringObserver;
import app.demographic.ViewModelStringObserver;
import app.demographic.ViewModelThirdStringObserver;
import app.i18n.SingleLiveEvent;
import app.i18n2.I18n;
import app.profile.repo.ProfileRepo;

import ralleno.esd.ssplus.components.profile.ui.CountryValidationErrorState;
import ralleno.esd.ssplus.components.startup.navigation.Destination;
import ralleno.esd.ssplus.core.base.BaseViewModel;

import java.io.File;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * 프로필 정보 ViewModel — 성명 + 생년월일 + 성별 + 국가 + 프로필 사진 입력.
 */
public final class DemographicViewModel extends BaseViewModel {

    public final ProfileRepo profileRepository;
    public final I18n i18n;

    // ── Navigation
    public final SingleLiveEvent<Destination> navigationEvent = new SingleLiveEvent<>();
    public final LiveData<Destination> navigation = navigationEvent;

    // ── Profile photo (단일, 임시 cache 파일). onCleared 에서 null 로 reset + 파일 삭제
    public final MutableLiveData<File> mutableAvatar = new MutableLiveData<>();
    public final LiveData<File> avatar = mutableAvatar;

    // ── Date of birth
    public final MutableLiveData<Date> mutableBirthDate = new MutableLiveData<>();
    public final LiveData<Date> birthDate = mutableBirthDate;

    // ── Submit button enabled (이름 + 생년월일 + 성별 + 국가 + 국가코드 + 도시 모두 채움)
    public final MutableLiveData<Boolean> mutableSubmitEnabled = new MutableLiveData<>(false);
    public final LiveData<Boolean> submitEnabled = mutableSubmitEnabled;

    // ── 국가 리스트 — 국가 검증과 Submit 규칙에서 사용
    public final MutableLiveData<List<SimpleCountry>> mutableCountries = new MutableLiveData<>();
    public final LiveData<List<SimpleCountry>> countries = mutableCountries;

    // ── 국가 검증 결과 이벤트 (EMPTY / INVALID / NONE)
    public final SingleLiveEvent<ralleno.esd.ssplus.components.profile.ui.CountryValidationErrorState> countryValidationError
            = new SingleLiveEvent<>();

    // ── 입력 필드
    public final MutableLiveData<String> firstName = new MutableLiveData<>();
    public final MutableLiveData<Integer> gender = new MutableLiveData<>(null);
    public final MutableLiveData<String> country = new MutableLiveData<>();
    public final MutableLiveData<String> city = new MutableLiveData<>();
    public final MutableLiveData<String> church = new MutableLiveData<>();

    // ── 프로필 사진 임시 파일 (user_avatar.jpg)
    public final File avatarFile;

    public final MutableLiveData<Boolean> mutableLoading = new MutableLiveData<>(false);
    public final LiveData<Boolean> loading = mutableLoading;

    /**
     * The avatar always uses the fixed name user_avatar.jpg inside avatarDir, so instances given
     * the same directory share one file, and onCleared of either deletes it.
     */
    public DemographicViewModel(File avatarDir
                                , ProfileRepo profileRepo
                                , I18n i18n) {
        this.profileRepository = profileRepo;
        this.i18n = i18n;
        this.avatarFile = new File(avatarDir, "user_avatar.jpg");

        // 국가 리스트를 viewModelScope 에서 비동기 로드
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, new LoadCountriesCoroutine(DemographicViewModel.this, null));

        // observeForever needs no lifecycle owner, so these observers stay registered for the
        // whole ViewModel lifetime. Gender already holds a value (null) at this point, so its
        // observer is called once right away, with null.
        this.firstName.observeForever(new ViewModelStringObserver(this));
        this.birthDate.observeForever(new ViewModelDateObserver(this));
        this.gender.observeForever(new ViewModelIntegerObserver(this));
        this.country.observeForever(new ViewModelThirdStringObserver(this));
        this.city.observeForever(new ViewModelSecondStringObserver(this));
        this.church.observeForever(new ViewModelFourthStringObserver(this));
    }

    /**
     * 프로필 사진 LiveData 를 null 로 reset + 임시 이미지 파일 삭제.
     */
    @Override
    public void onCleared() {
        // The LiveData is reset before the file is deleted, so observers drop the File before it
        // disappears. Like setValue elsewhere, this has to run on the main thread.
        mutableAvatar.setValue(null);
        if (this.avatarFile.exists()) {
            this.avatarFile.delete();
        }
        super.onCleared();
    }

    /**
     * 국가 검증 — 입력값을 country 에 저장하고 결과를 countryValidationError 이벤트로 publish.
     * 빈 입력이면 EMPTY, 국가 목록과 이름이 일치하지 않으면 INVALID, 일치하면 NONE.
     * @param countryName 사용자가 입력한 국가 이름
     */
    public final void validateCountry(String countryName) {
        // The input is stored first and then read back below, so the check always sees what was
        // just set. The country observer also fires here.
        this.country.setValue(countryName);
        final SingleLiveEvent<CountryValidationErrorState> event = this.countryValidationError;
        CharSequence value = this.country.getValue();
        int validationFailed = 0;
        CountryValidationErrorState countryValidationErrorState;
        // Only a null or zero-length input counts as EMPTY. Whitespace-only input goes on to the
        // name match.
        if (value == null || value.length() == 0) {
            countryValidationErrorState = CountryValidationErrorState.EMPTY;
        } else {
            List<SimpleCountry> allCountries = this.mutableCountries.getValue();
            if (allCountries != null) {
                boolean contains = false;
                if (!allCountries.isEmpty()) {
                    Iterator<SimpleCountry> it = allCountries.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            String name = it.next().getName();
                            String country = (String) this.country.getValue();
                            // The name must match exactly and case-sensitively. The first match
                            // ends the scan.
                            if (Objects.equals(name, country)) {
                                contains = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                }
                // Here 0 means no country name matched; 1 means one did.
                validationFailed = contains ? 1 : 0;
            }
            // If the country list has not loaded yet (null), the flag stays 0, so any non-empty
            // input is reported as INVALID.
            countryValidationErrorState = validationFailed == 0 ? CountryValidationErrorState.INVALID :
                    CountryValidationErrorState.NONE;
        }
        event.setValue(countryValidationErrorState);
    }

    /**
     * Submit 버튼 활성화 규칙 재계산 — 이름 + 생년월일 + 성별 + 국가 + 국가코드 + 도시 모두 비어있지 않으면 true → 버튼 활성화.
     */
    public final void updateSubmitEnabled() {
        String firstName = (String) this.firstName.getValue();
        if (firstName == null) {
            firstName = "";
        }
        Date date = this.birthDate.getValue();
        Integer gender = this.gender.getValue();

        String country = (String) this.country.getValue();
        if (country == null) {
            country = "";
        }
        // The country code stays empty unless the entered name exactly matches a loaded country
        // with a non-null code. Until the list loads, submit therefore stays disabled.
        String countryCode = "";
        List<SimpleCountry> countries = this.countries.getValue();
        if (countries != null) {
            SimpleCountry simpleCountry = null;
            Iterator<SimpleCountry> it = countries.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                SimpleCountry next = it.next();
                if (Objects.equals(((SimpleCountry) next).getName(), country)) {
                    simpleCountry = next;
                    break;
                }
            }
            SimpleCountry simpleCountry1 = simpleCountry;
            if (simpleCountry1 != null) {
                countryCode = simpleCountry1.getCode();
                if (countryCode == null) {
                    countryCode = "";
                }
            }
        }
        String city = (String) this.city.getValue();
        if (city == null) {
            city = "";
        }
        // The church is not part of this rule, even though it is observed. Example: if every
        // other field is filled but the city is "", the result is false.
        this.mutableSubmitEnabled.setValue(firstName.length() > 0 && date != null && gender != null
                && country.length() > 0 && countryCode.length() > 0
                && city.length() > 0);
    }

    /** A form field changed: recompute whether the form can be sent. */
    public final void onFieldChanged() {
        updateSubmitEnabled();
    }

    /** Submit pressed: the screen shows its progress until the creation ends. */
    public final void onSubmitStarted() {
        mutableLoading.setValue(true);
    }

    /** The creation's coroutine ended (its result, or error, is already shown): progress off. */
    public final void handleError() {
        mutableLoading.postValue(false);
    }
}
